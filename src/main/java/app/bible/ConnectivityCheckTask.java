/*
 * Reports on a background thread whether a TCP connection can be opened to a host and port. Both
 * are read from system properties, with built-in defaults.
 */
package app.bible;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

public class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean>{

    /**
     * Shared by every instance; each call to checkConnection adds one before it tries to connect.
     */
    public static int attempts = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Runs off the main thread, so the blocking connect does not freeze the UI.
        boolean connected = checkConnection();
        return connected;
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        super.onPostExecute(connected);
    }

    // Opens a socket to a public DNS server, retrying on timeout up to four attempts in total
    public final boolean checkConnection()
    {
        try
        {
            attempts++;
            Socket socket = new Socket();
            SocketAddress address = new InetSocketAddress(System.getProperty("kjv.check.host", "8.8.8.8"), Integer.getInteger("kjv.check.port", 53));
            try {
                // Waits up to 3000 ms. A timeout raises SocketTimeoutException; other failures
                // raise IOException and give false with no retry.
                socket.connect(address,3000);
            } finally {
                socket.close();
            }
            return true;
        }
        catch (SocketTimeoutException e) {
            // With attempts at 3 one more try is made; at 4 the method falls through and returns
            // false.
            if(attempts<4)
            {
                return checkConnection();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}

// Stand-in for AppCompatActivity under its short name; a(Toolbar) is setSupportActionBar.
package b.a.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class n extends AppCompatActivity {
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}

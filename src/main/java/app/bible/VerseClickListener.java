package app.bible;

import android.view.View;

public class VerseClickListener implements View.OnClickListener {

    public final VerseAdapter.VerseHolder holder;
    public final VerseAdapter.VerseSelectListener listener;
    public final VerseEntry verse;

    public VerseClickListener(VerseAdapter.VerseHolder holder, VerseAdapter.VerseSelectListener listener, VerseEntry verse) {
        this.holder = holder;
        this.listener = listener;
        this.verse = verse;
    }

    @Override
    public void onClick(View v) {
        // The verse is fixed when the listener is made, while holder.getAdapterPosition() is read only when the
        // click happens.
        listener.onVerseClick(verse, holder.getAdapterPosition(), v);
    }
}

package app.bible;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {
    public String name;
    /**
     * Must be non-null before BookAdapter shows the book.
     */
    public List<Chapter> chapters;
    public void setName(String name){
    }
    public void addChapter(Chapter chapter){
    }
}

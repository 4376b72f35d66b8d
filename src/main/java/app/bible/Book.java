/*
 * Serializable holder for a book's name and its chapters, which start empty and are appended in
 * call order.
 */
package app.bible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Book implements Serializable {
    public String name;
    public List<Chapter> chapters = new ArrayList<>();
    public void setName(String name){
        this.name = name;
    }
    public void addChapter(Chapter chapter){
        chapters.add(chapter);
    }
}

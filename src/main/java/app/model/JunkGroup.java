/*
 * Nothing here sums files or links checked to them; whoever fills the group keeps size in step.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/** One kind of junk with its files; size is their total. */
public class JunkGroup {
    public String name;
    public long size;
    public boolean checked = true;
    public List<JunkFile> files = new ArrayList<>();

    public JunkGroup(String name) {
        this.name = name;
    }
}

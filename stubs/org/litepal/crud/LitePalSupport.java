// Stand-in for LitePal's LitePalSupport (org.litepal.crud), not served by any registry: the base
// class of the app's database entities. save()/update(id) write the entity's row through
// android.database.sqlite (see Orm), the entity's `id` field receives the row id on the first save.
package org.litepal.crud;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class LitePalSupport {

    /** Row id once saved or loaded; 0 while the object has no row. */
    transient long baseObjId;

    /**
     * Ids of the associated rows as last loaded (eager find) or saved, per association field, so
     * that a save links what was added to a list and unlinks what was removed since then.
     */
    transient Map<String, Set<Long>> links = new HashMap<>();

    /**
     * Inserts the row when the object has none yet, otherwise writes it again; then writes its
     * String lists and association links. False when the database refused the write.
     */
    public boolean save() {
        return Orm.save(this);
    }

    /**
     * Writes every column of this object into the row with the given id, with its String lists and
     * association links. Returns the number of rows updated.
     */
    public int update(long id) {
        return Orm.update(this, id);
    }

    /**
     * LitePal's update() leaves out fields holding their type's default value unless they are named
     * here. This update() writes every column with the object's current value, so a field set back
     * to its default is written anyway; the name is only checked (an unknown one is logged).
     */
    public void setToDefault(String fieldName) {
        Orm.checkColumn(getClass(), fieldName);
    }
}

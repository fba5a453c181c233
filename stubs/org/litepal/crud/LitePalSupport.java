// Stand-in for LitePal's LitePalSupport (not served): the base of the stored models. save() inserts the
// model's fields as one row of its table, or updates that row once it has been saved or found.
package org.litepal.crud;

public class LitePalSupport {

    /** The row id, 0 until the model is saved or loaded. A model's own "id" field is kept equal to it. */
    long baseObjId;

    public boolean save() {
        return ModelTable.save(this);
    }
}

// Stand-in for LitePal (not served): the where/find/deleteAll calls the code makes, over one SQLite
// database of the app ("litepal.db"), a table per model class, condition values passed as parameters.
package org.litepal;

import org.litepal.crud.ModelTable;

public class LitePal {

    private LitePal() {
    }

    /** conditions[0] is the SQL condition with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return ModelTable.find(modelClass, id);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelTable.deleteAll(modelClass, conditions);
    }
}

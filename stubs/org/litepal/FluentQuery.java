// Stand-in for LitePal's FluentQuery (not served): a where condition, an optional limit, then find.
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.List;

public class FluentQuery {

    private final String[] mConditions;
    private int mLimit;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public FluentQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.find(modelClass, mConditions, mLimit);
    }
}

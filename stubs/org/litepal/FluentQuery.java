// Stand-in for LitePal's FluentQuery (org.litepal), not served by any registry: the query built
// by LitePal.where(...), run against SQLite through org.litepal.crud.Orm.
package org.litepal;

import org.litepal.crud.Orm;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Matching rows in id order, associations not loaded. */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Orm.query(modelClass, clause(conditions), args(conditions), isEager);
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}

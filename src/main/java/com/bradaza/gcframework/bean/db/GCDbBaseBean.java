/*
 * Gives every stored row a Long id, which DbManager sets on insert and on query and uses to update
 * or delete that row.
 */
package com.bradaza.gcframework.bean.db;

/**
 * Base of the rows DbManager stores: one table per subclass, one column per field.
 */
public abstract class GCDbBaseBean {
    // null until the row is stored
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

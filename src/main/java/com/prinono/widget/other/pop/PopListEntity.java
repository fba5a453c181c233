/*
 * Holds an id and a display name for one list choice. It is built either with setters or through
 * Builder, which collects both values and copies them into a new entity at build(). Being
 * Serializable lets it be put into a Bundle or an Intent extra.
 */
package com.prinono.widget.other.pop;

import java.io.Serializable;

/**
 * One choice of a {@link PopListWindow}: an id for the code and a name for the list.
 */
public class PopListEntity implements Serializable {
    private String id;
    private String name;

    public PopListEntity() {
    }

    /**
     * Only Builder calls this; it copies the builder's current id and name.
     */
    private PopListEntity(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class Builder {
        private String id;
        private String name;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public PopListEntity build() {
            return new PopListEntity(this);
        }
    }
}

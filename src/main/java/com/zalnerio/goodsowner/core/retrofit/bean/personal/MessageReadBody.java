/*
 * Wraps a single message id string.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

public class MessageReadBody {
    /**
     * Package-private, so code in the same package can bypass the accessors.
     */
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

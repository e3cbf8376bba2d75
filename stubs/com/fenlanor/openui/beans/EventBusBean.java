// Stand-in for the maker's UI library (com.fenlanor.openui): the app's EventBus event.
package com.fenlanor.openui.beans;

public class EventBusBean<T> {
    private int type;
    private int code;
    private T data;

    public EventBusBean(int type, int code, T data) {
        this.type = type;
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

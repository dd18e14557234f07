/*
 * Callback interfaces that return results with an int status code; the repositories here use 400
 * for found, 404 for empty and 500 for failure.
 */
package com.ralratec.messmanager.app.data;

import java.util.List;

public class Listener {


    public interface ListRepositoryListener<T> {
        void getDataList(List<T> t, int statusCode);
    }

    public interface SingleRepositoryListener<T> {
        void getData(T t, int statusCode);
    }

    public interface CompleteResponseListener {
        void getResponse(Integer code);
    }

}

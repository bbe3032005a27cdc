/*
 * Provides one eagerly created TaskModel instance; the class declares no request methods.
 */
package com.renrador.park.model.impl;

import com.renrador.park.model.ITaskModel;

public class TaskModel implements ITaskModel {
    public static final TaskModel INSTANCE = new TaskModel();

    private TaskModel() {
    }

    public static TaskModel getInstance() {
        return INSTANCE;
    }
}

/*
 * Empty interface implemented by TaskModel, which adds no request methods either.
 */
package com.renrador.park.model;

public interface ITaskModel {
}

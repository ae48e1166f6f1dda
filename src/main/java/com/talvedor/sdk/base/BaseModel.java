/*
 * Empty class with no fields or methods, so extending it adds no behavior.
 */
package com.talvedor.sdk.base;

public class BaseModel {
}

/*
 * Declares an empty interface with no methods, usable only as a shared type.
 */
package com.cy.yyjia.sdk.callback;

public interface BaseCallback {
}

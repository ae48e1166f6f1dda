/*
 * Field-less holder passed to login calls; the aiqu login ignores it.
 */
package org.talvedor.sdk.base.model;

public class LoginModel {

}

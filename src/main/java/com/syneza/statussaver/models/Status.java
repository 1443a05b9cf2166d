/*
 * Three outcomes of an operation: success, error or loading.
 */
package com.syneza.statussaver.models;

import androidx.annotation.Keep;

@Keep
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}

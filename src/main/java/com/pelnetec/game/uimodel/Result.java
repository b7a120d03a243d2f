/*
 * Result with two cases: Success carries data and Error carries an exception. Callers tell them
 * apart with instanceof and cast to read the public field.
 */
package com.pelnetec.game.uimodel;

public abstract class Result<T> {


    public static final class Success<T> extends Result<T> {

        public T data;

        public Success(T data){
            this.data = data;
        }
    }

    public static final class Error<T> extends Result<T>{

        public Exception exception;

        public Error(Exception exception){
            this.exception = exception;
        }
    }
}

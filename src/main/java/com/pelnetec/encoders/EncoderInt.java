package com.pelnetec.encoders;

/**
 * main/top parent class for encoders classes
 */
public interface EncoderInt {

}

/*
 * Empty class that MLTDatabase names as its Room type converters.
 */
package com.a23.games.mlt_db

class Converters

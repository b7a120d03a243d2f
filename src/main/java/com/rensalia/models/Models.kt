/*
 * Declares an empty class with no members, state or behavior.
 */
package com.rensalia.models

class Models

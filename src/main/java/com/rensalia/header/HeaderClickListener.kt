/*
 * Declares an empty interface for header clicks, with no members to implement.
 */
package com.rensalia.header

interface HeaderClickListener

/*
 * An empty placeholder class with no fields or methods.
 */
package test;

public class Client {
	}

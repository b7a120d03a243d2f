/*
 * Only this class can construct it; the static instance field is never assigned here.
 */
package com.lordetia.client.jaxb;

public class JAXBParser {
	
	private JAXBParser(){
		
	}
	
	private static JAXBParser instance;
	
}

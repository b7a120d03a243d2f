/*
 * A JAXB registry that declares the qualified names of the clientConfig and handlers elements,
 * both in the clientconf namespace also set on the package.
 */
package com.lordetia.client.jaxb;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ClientConfig_QNAME = new QName("http://www.cardclient.example/clientconf", "clientConfig"); 
    private final static QName _Handlers_QNAME = new QName("http://www.cardclient.example/clientconf", "handlers");
   

    
}

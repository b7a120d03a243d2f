/**
 * Places every element of this package's JAXB types in the clientconf namespace as qualified
 * names.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED, namespace = "http://www.cardclient.example/clientconf")
package com.lordetia.client.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

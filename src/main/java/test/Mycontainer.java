/*
 * An AbstractContainer subclass whose constructor passes null to the superclass and may throw.
 */
package test;

import com.lordetia.client.impl.AbstractContainer;

public class Mycontainer extends AbstractContainer{

	protected Mycontainer() throws Exception {
		super(null);
	}

}

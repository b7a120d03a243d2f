/*
 * A handler that ignores the command and always returns a new, empty MyUIModel.
 */
package test;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;

public class PingHandler implements HandlerInt{

	@Override
	public UIModel handle(Command command) {
		return new MyUIModel();
	}

}

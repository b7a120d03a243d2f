/*
 * Test listener for a Netty client that reconnects through the client field after connection-state
 * failures and sends a connect string once connected. It dispatches each message to a handler
 * looked up by its first '#' segment. The client field must be set before onStateChanged or
 * onConnected run.
 */
package test;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.lordetia.netty.client.listner.ClientInit;

import io.netty.channel.ChannelHandlerContext;

public class ClientListner implements ClientInit{

	public boolean disconnected =false;
	public MyNettycClient client = null;

	
	@Override
	public void onStateChanged(boolean isReconnect){
		if(isReconnect){
			System.out.println(" reconnection failure ");
			// A failed reconnect calls connect(false), and a failed first connection calls
			// connect(true).
			client.connect(false);
			
		}else{
			System.out.println(" connection failure ");
			client.connect(true);
		}
	}

	@Override
	public void onError(Exception e) {
		System.out.println("Connection Exception: "+ e);
	}

	@Override
	public void onMessage2(String message) {
		System.out.println("message : "+message);
		String command[] = message.split("#");
		// The text before the first '#' is the handler key, so 'ping#x' gives 'ping'; a message
		// without '#' is used whole.
		HandlerInt handler  = ApplicationContext.getInstance().getAbstractContainer().getHandler(command[0]);
		if(handler != null){
			// The handler gets fixed data, not the message contents, and its result must be a
			// MyUIModel or null for the cast below.
			Command cmd  = new MyCommand();
			cmd.setData("setdata");
			UIModel ui = handler.handle(cmd);
			System.out.println(" ui model return  "+((MyUIModel)ui));
		}
	}


	@Override
	public void onSignalStrength(int failCount) {
		System.out.println(" hb fail count "+failCount);
	}

	@Override
	public void onConnected(ChannelHandlerContext ctx){
		System.out.println("connecetd " );
		client.sendMessage("Connect#type:d,ucid:uslufdvtjur3ndd,Browser:null,Flash:18.0,OS:Windows 8,clientver:16.0.9,apiver:3.0");
	}


	@Override
	public synchronized void onDisconnected() {
		// Synchronized so that only the first disconnect flips the flag; later ones log the second
		// message.
		if(!disconnected){
			System.out.println(" channel disc");
			disconnected =true;
		}else{
			System.out.println(" channel disc2 ");
		}
	}
	
}

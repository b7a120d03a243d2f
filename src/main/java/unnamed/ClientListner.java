/*
 * Logs connection events and, from 'LD#' messages, stores a session id that onConnected places in
 * its connect string. The state-change, logout, connect and disconnect paths end by throwing a
 * NullPointerException.
 */
package unnamed;

import com.lordetia.netty.client.listner.ClientInit;

import io.netty.channel.ChannelHandlerContext;

public class ClientListner implements ClientInit{

	public boolean disconnected =false;
	public String sessionId = null;
	
	
	@Override
	public void onStateChanged(boolean isReconnect){
		System.out.println(" failure");
		// no client handler is held here, so these paths always fail
		if(isReconnect){
			System.out.println(" reconnection failure ");
			throw null;
			
		}else{
			System.out.println(" connection failure ");
			throw null;
		}
	}

	
	@Override
	public void onError(Exception e) {
		System.out.println("Connection Exception: "+ e);
	}



	@Override
	public void onMessage2(String message) {
		System.out.println("message : "+message);
		// A 'ping#' message throws and at once catches a NullPointerException, so nothing else
		// happens.
		if(message.startsWith("ping#")){
			try {
				throw null;
			} catch (Exception e) {
			}
		}else if(message.startsWith("LD#")){
			// For example, 'LD#sid:abc*1@x' gives 'sid:abc*1@x', then 'abc*1@x', then 'abc*1',
			// then 'abc'. A message with nothing after '#' or with no ':' throws
			// ArrayIndexOutOfBoundsException.
			String tokens[] = message.split("#");
			String sids[] = tokens[1].split(":");
			System.out.println("sids[1] "+sids[1]);
			
			String tempVal[] = sids[1].split("\\@");
			String sessions[] = tempVal[0].split("\\*");
			System.out.println("session id "+sessions[0]);
			sessionId = sessions[0];
			System.out.println("sid "+sessionId);
		}else if(message.startsWith("Logout#1")){
			throw null;
		}
		
	}


	@Override
	public void onSignalStrength(int failCount) {
		// The thread name is logged with the count.
		System.out.println(" hb fail count "+failCount + " t "+Thread.currentThread().getName());
	}
	
	@Override
	public void onConnected(ChannelHandlerContext ctx){
		System.out.println(" connected sid "+sessionId);
		// Before any 'LD#' message arrives, sessionId is null and appears in the string as the
		// text null.
		String connectMessage = "Connect#type:aps,ucid:58792a4516e7f874,sid:"+sessionId+",udid:58792a4516e7f874,name:Google,model:Sdk_gphone64_x86_64,deviceVersion:12,clientver:7.2.1,apiver:3.0";
		throw null;
	}
	
	@Override
	public synchronized void onDisconnected() {
		throw null;
	}
	
}

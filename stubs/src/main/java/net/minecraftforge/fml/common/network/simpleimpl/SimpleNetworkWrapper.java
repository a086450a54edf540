// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: not the real game. A message is written with
// its own toBytes, read into a new instance with fromBytes, and handed to the handler registered
// for the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final String channelName;
	/** message class and side -> discriminator and handler */
	public final Map<String, Object[]> handlers = new LinkedHashMap<String, Object[]>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			handlers.put(requestMessageType.getName() + "@" + side, new Object[]{discriminator, messageHandler.newInstance()});
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void sendToServer(IMessage message) {
		deliver(message, Side.SERVER);
	}

	public void sendToAll(IMessage message) {
		deliver(message, Side.CLIENT);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void deliver(IMessage message, Side side) {
		Object[] handler = handlers.get(message.getClass().getName() + "@" + side);
		if (handler == null) return;
		// Handled at once on this thread, reply dropped; Forge handles it on a network thread and
		// returns replies.
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage received;
		try {
			received = message.getClass().newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		received.fromBytes(buf);
		((IMessageHandler) handler[1]).onMessage(received, new MessageContext(side == Side.SERVER ? NetworkRegistry.INSTANCE.serverConnection : null, side));
	}
}

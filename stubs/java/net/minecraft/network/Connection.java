// Stand-in for Minecraft: a network connection (the stand-in's is in-process; disconnecting logs the reason).
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private Component disconnectReason;

	public void disconnect(Component reason) {
		disconnectReason = reason;
		org.apache.logging.log4j.LogManager.getLogger().error("Disconnected: {}", reason.getString());
	}

	public Component getDisconnectedReason() {
		return disconnectReason;
	}
}

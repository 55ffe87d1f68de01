// Stand-in for Minecraft: a byte buffer with the game's write/read helpers (on a plain byte array, not netty).
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ByteBuffer in;

	/**
	 * Snapshots the written bytes at the first read, so bytes written after that are never read,
	 * unlike the game's netty buffer, where reads and writes share one buffer.
	 */
	private ByteBuffer in() {
		if (in == null)
			in = ByteBuffer.wrap(out.toByteArray());
		return in;
	}

	public FriendlyByteBuf writeByte(int value) {
		out.write(value);
		return this;
	}

	public byte readByte() {
		return in().get();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public FriendlyByteBuf writeShort(int value) {
		writeByte(value >> 8);
		return writeByte(value);
	}

	public short readShort() {
		return in().getShort();
	}

	public FriendlyByteBuf writeInt(int value) {
		writeShort(value >> 16);
		return writeShort(value);
	}

	public int readInt() {
		return in().getInt();
	}

	public FriendlyByteBuf writeDouble(double value) {
		long bits = Double.doubleToLongBits(value);
		writeInt((int) (bits >> 32));
		return writeInt((int) bits);
	}

	public double readDouble() {
		return in().getDouble();
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeUtf(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		out.write(bytes, 0, bytes.length);
		return this;
	}

	public String readUtf() {
		byte[] bytes = new byte[readVarInt()];
		in().get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}

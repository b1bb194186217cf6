// Stand-in for the Minecraft 1.6.2 server's block table: the command block's id.
package net.minecraft.server.v1_6_R2;

public class Block {
	public static final Block COMMAND = new Block(137);
	public final int id;

	Block(int id) {
		this.id = id;
	}
}

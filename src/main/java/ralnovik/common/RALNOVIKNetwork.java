/*
 * Sets up the mod's single network channel and registers every message on it, each with the side
 * that receives it. Messages that implement RALNOVIKMessage share one handler that calls their own
 * process method, while the cart and fast-travel messages bring their own handlers. Each
 * registration takes the next number from a counter, so the order of the register calls fixes
 * every message's wire id. init() must run on client and server alike before anything is sent.
 */
package ralnovik.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import garbevex.common.network.faction.C2SFactionMoney;
import garbevex.common.network.faction.S2CFactionLeader;
import garbevex.common.network.faction.S2CFactionMasterSender;
import garbevex.common.network.faction.S2CFactionMoney;
import garbevex.common.network.faction.S2CFactionRemoveLeader;
import garbevex.common.network.faction.S2CFactionResourcePoints;
import garbevex.common.network.faction.S2CFactionResourcePointsBought;
import garbevex.common.network.faction.S2CFactionResourcePointsUsed;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitFood;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitShop;
import garbevex.common.network.faction.selector.S2CFactionJoinable;
import garbevex.common.network.items.S2CPlayerPoints;
import garbevex.common.network.siege.S2CTitlePauze;
import garbevex.common.network.siege.S2CUpdateBattleCapturePointTimer;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattle;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattleCapturePointStatus;
import garbevex.common.network.siege.S2CUpdateBattlePauze;
import garbevex.common.network.siege.S2CUpdateBattleTimer;
import garbevex.common.network.siege.S2CUpdateGhostBattleActive;
import garbevex.common.network.siege.S2CUpdateGhostBattlePauzeServer;
import garbevex.common.network.siege.S2CUpdateGhostBattleStarted;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;
import garbevex.common.network.siege.S2CUpdateLastCapturePoint;
import garbevex.common.network.skills.S2CPlayerHasFaction;
import garbevex.common.network.skills.S2CTitlelevelup;
import garbevex.common.network.specialgui.S2CUpdatePlayerDonatorStatus;
import garbevex.common.network.specialgui.S2CUpdatePlayerRegister;
import garbevex.common.network.specialgui.S2CUpdatePlayerStaffStatus;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.util.function.Supplier;

import ralnovik.common.carts.packet.CargoLoadPacket;
import ralnovik.common.carts.packet.EntityCartUpdatePacket;
import ralnovik.common.items.descriptiontags.C2SPacketItemDescription;
import ralnovik.common.items.sam.commands.S2CMana;
import ralnovik.common.loading.util.calender.packet.SC2CalenderUpdate;
import ralnovik.forodwaith.network.ForodwaithFastTravel;
import ralnovik.server.packet.C2STerritoryUpdate;
import ralnovik.server.packet.C2SUpdateMapblock;
import ralnovik.server.packet.S2CMapIconsAdd;
import ralnovik.server.packet.S2CMapIconsClear;
import ralnovik.server.packet.S2CTerritoryAltarHidden;
import ralnovik.server.packet.S2CTerritoryOwner;
import ralnovik.server.packet.config.S2CFactionBrewsUpdate;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

/**
 * The mod's one network channel. Every message is registered in init() with the side it is
 * delivered to.
 */
public class RALNOVIKNetwork
{
	public static final SimpleNetworkWrapper INSTANCE = new SimpleNetworkWrapper("ralnovik");

	/**
	 * Set on the first init() call, so later calls cannot register a class a second time under a
	 * new id.
	 */
	private static boolean initialised;
	/**
	 * The next message id. It starts at 0 and each register call takes one, so the first message
	 * registered gets 0 and the second gets 1.
	 */
	private static int nextId;

	/**
	 * A message whose wire form is written and read through a PacketBuffer. toBytes and fromBytes
	 * wrap the ByteBuf and call writeBuffer and readBuffer.
	 */
	public interface RALNOVIKMessage extends IMessage
	{
		/**
		 * Fills the message's fields from the buffer. It must read them in the same order and with
		 * the same types as writeBuffer writes them.
		 */
		void readBuffer(PacketBuffer packet) throws IOException;

		void writeBuffer(PacketBuffer packet) throws IOException;

		/**
		 * Runs on the receiving side. SimpleNetworkWrapper sends back a non-null return value as a
		 * reply, and null sends nothing.
		 */
		IMessage process(MessageContext context);

		@Override
		default void toBytes(ByteBuf buf)
		{
			try
			{
				writeBuffer(new PacketBuffer(buf));
			}
			catch (IOException e)
			{
				// toBytes cannot declare the checked IOException, so it is wrapped in netty's
				// unchecked EncoderException and the send fails instead of going out partly
				// written.
				throw new EncoderException(e);
			}
		}

		@Override
		default void fromBytes(ByteBuf buf)
		{
			try
			{
				readBuffer(new PacketBuffer(buf));
			}
			catch (IOException e)
			{
				// A truncated or malformed buffer ends up here and is rethrown as netty's
				// DecoderException, so the message is never handled.
				throw new DecoderException(e);
			}
		}

		/**
		 * Sends from the server to one player. It only reaches the player if the class was
		 * registered for Side.CLIENT.
		 */
		default void sendTo(EntityPlayerMP player)
		{
			INSTANCE.sendTo(this, player);
		}

		default void sendToAll()
		{
			// Sends one copy to every player on the server, as the territory shrine does when it
			// is set or replaced.
			INSTANCE.sendToAll(this);
		}

		default void sendToServer()
		{
			// Sends from the client. The class must be registered for Side.SERVER, as the C2S
			// messages below are.
			INSTANCE.sendToServer(this);
		}
	}

	/**
	 * Registers every message once. Further calls do nothing.
	 */
	public static void init()
	{
		if (initialised)
		{
			return;
		}
		// Set before the register calls, so the guard above returns at once on any later init()
		// call.
		initialised = true;

		// To the client.
		register(S2CUpdateBattleCapturePointTimer.class, Side.CLIENT);
		// Each line takes the next id, so adding a message here moves the id of every message
		// below it. Both sides must run the same list in the same order.
		register(S2CUpdateBattleFieldBattle.class, Side.CLIENT);
		register(S2CUpdateBattleFieldBattleCapturePointStatus.class, Side.CLIENT);
		register(S2CUpdateBattleTimer.class, Side.CLIENT);
		register(S2CUpdateGhostBattlePauzeServer.class, Side.CLIENT);
		register(S2CUpdateGhostBattleStarted.class, Side.CLIENT);
		register(S2CUpdateLastCapturePoint.class, Side.CLIENT);
		register(S2CFactionBrewsUpdate.class, Side.CLIENT);
		register(S2CMapIconsClear.class, Side.CLIENT);
		register(S2CTerritoryAltarHidden.class, Side.CLIENT);

		// To the client.
		register(S2CTitlelevelup.class, Side.CLIENT);
		register(S2CPlayerHasFaction.class, Side.CLIENT);
		register(S2CMana.class, Side.CLIENT);
		register(S2CTitlePauze.class, Side.CLIENT);
		register(S2CUpdateBattlePauze.class, Side.CLIENT);
		register(S2CUpdateGhostBattleActive.class, Side.CLIENT);
		register(S2CUpdateGhostPlayersDeads.class, Side.CLIENT);
		register(S2CUpdateGhostPlayersGood.class, Side.CLIENT);
		register(S2CUpdateGhostPlayersEvil.class, Side.CLIENT);
		register(S2CUpdateGhostPlayersParticipate.class, Side.CLIENT);
		register(S2CPlayerPoints.class, Side.CLIENT);
		register(S2CUpdatePlayerStaffStatus.class, Side.CLIENT);
		register(S2CUpdatePlayerDonatorStatus.class, Side.CLIENT);
		register(S2CUpdatePlayerRegister.class, Side.CLIENT);
		register(S2CFactionLeader.class, Side.CLIENT);
		register(S2CFactionRemoveLeader.class, Side.CLIENT);
		register(S2CFactionMasterSender.class, Side.CLIENT);
		register(S2CFactionMoney.class, Side.CLIENT);
		register(S2CFactionResourcePoints.class, Side.CLIENT);
		register(S2CFactionResourcePointsBought.class, Side.CLIENT);
		register(S2CFactionResourcePointsUsed.class, Side.CLIENT);
		register(S2CUpdateFactionKitFood.class, Side.CLIENT);
		register(S2CUpdateFactionKitShop.class, Side.CLIENT);
		register(S2CFactionJoinable.class, Side.CLIENT);
		register(SC2CalenderUpdate.class, Side.CLIENT);
		register(S2CMapIconsAdd.class, Side.CLIENT);
		register(S2CTerritoryOwner.class, Side.CLIENT);
		// These two classes bring their own Handler objects instead of going through process.
		register(new EntityCartUpdatePacket.Handler(), EntityCartUpdatePacket.class, Side.CLIENT);
		register(new CargoLoadPacket.Handler(), CargoLoadPacket.class, Side.CLIENT);

		// To the server.
		register(C2SPacketItemDescription.class, Side.SERVER);
		// The only server-bound message with its own handler. It is registered between the
		// item-description message and the territory update, so it gets the id between theirs.
		register(new ForodwaithFastTravel.Handler(), ForodwaithFastTravel.class, Side.SERVER);
		register(C2STerritoryUpdate.class, Side.SERVER);
		register(C2SUpdateMapblock.class, Side.SERVER);
		register(C2SFactionMoney.class, Side.SERVER);
	}

	private static <T extends RALNOVIKMessage> void register(Class<T> messageClass, Side side)
	{
		// The lambda turns any RALNOVIKMessage class into an IMessageHandler by handing the
		// message and its context to the message's own process.
		register((T message, MessageContext context) -> message.process(context), messageClass, side);
	}

	private static <T extends IMessage> void register(IMessageHandler<T, IMessage> handler, Class<T> messageClass,
			Side side)
	{
		// The id is the number of messages registered before this one. A client and server with
		// different lists would read each other's messages as the wrong class.
		INSTANCE.registerMessage(handler, messageClass, nextId++, side);
	}

	/**
	 * Runs the task only when the given side is the side handling the current message.
	 */
	public void execute(Side side, Supplier<Runnable> task)
	{
		// getEffectiveSide is worked out from the current thread, so a server-thread handler in
		// single player counts as SERVER. The Runnable is only built, by task.get(), when the
		// sides match.
		if (side == FMLCommonHandler.instance().getEffectiveSide())
		{
			task.get().run();
		}
	}
}

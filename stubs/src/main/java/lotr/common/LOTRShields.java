// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import lotr.common.fac.LOTRFaction;

/**
 * Player shields. An alignment shield belongs to a faction; other shields have a type only.
 * The fields are public and not final, so a shield added at runtime can be given its type,
 * faction and visibility afterwards.
 */
public enum LOTRShields {
	ALIGNMENT_GONDOR(LOTRFaction.GONDOR),
	ALIGNMENT_ROHAN(LOTRFaction.ROHAN),
	ALIGNMENT_WOOD_ELF(LOTRFaction.WOOD_ELF),
	ALIGNMENT_MORDOR(LOTRFaction.MORDOR),
	ACHIEVABLE_EXPLORER(ShieldType.ACHIEVABLE),
	PLAYER_DEFAULT(ShieldType.PLAYER);

	public ShieldType shieldType;
	public LOTRFaction alignmentFaction;
	public boolean isHidden;

	LOTRShields(LOTRFaction faction) {
		this.shieldType = ShieldType.ALIGNMENT;
		this.alignmentFaction = faction;
	}

	LOTRShields(ShieldType type) {
		this.shieldType = type;
	}

	/** Constants take no ctor arguments, so EnumHelper.addEnum can add more. */
	public enum ShieldType {
		ALIGNMENT, ACHIEVABLE, PLAYER
	}
}

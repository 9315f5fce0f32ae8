// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

/**
 * The calendar of Middle-earth: a day counter, read through the Shire Reckoning (365 days a year,
 * the year starting in spring).
 */
public class LOTRDate {
	public static int currentDay = 0;

	public enum Season {
		SPRING, SUMMER, AUTUMN, WINTER
	}

	public static class ShireReckoning {
		public static final int DAYS_IN_YEAR = 365;

		public static int getDayOfYear() {
			int day = currentDay % DAYS_IN_YEAR;
			return day < 0 ? day + DAYS_IN_YEAR : day;
		}

		public static Season getSeason() {
			int day = getDayOfYear();
			if (day < 92) {
				return Season.SPRING;
			}
			if (day < 184) {
				return Season.SUMMER;
			}
			if (day < 275) {
				return Season.AUTUMN;
			}
			return Season.WINTER;
		}
	}
}

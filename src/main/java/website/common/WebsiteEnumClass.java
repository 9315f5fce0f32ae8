package website.common;

/** The website's faction roles: King is the leader, Commander the officer. */
public enum WebsiteEnumClass {
	King,
	Commander
}

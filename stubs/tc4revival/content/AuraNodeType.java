// Thaumcraft revival stand-in.
package tc4revival.content;

public enum AuraNodeType { NORMAL, HUNGRY, TAINTED }

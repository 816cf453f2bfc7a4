// Thaumcraft revival stand-in.
package tc4revival.content;

public enum AuraNodeModifier { PALE, FADING }

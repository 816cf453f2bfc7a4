// Thaumcraft revival stand-in.
package tc4revival.aspect;

public record Aspect(String tag) {}

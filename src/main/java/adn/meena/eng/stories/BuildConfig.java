package adn.meena.eng.stories;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}

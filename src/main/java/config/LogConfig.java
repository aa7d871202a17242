/*
 * Holds the level threshold, tag and border formatter that the logger reads for every line.
 */
package config;

import com.elvishew.xlog.formatter.border.BorderFormatter;

/**
 * The log's configuration: lines below logLevel are dropped, the others go out under tag.
 */
public final class LogConfig {
    public int logLevel;
    public String tag;
    public BorderFormatter borderFormatter;
}

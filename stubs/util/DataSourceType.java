// Declares a library type that pasted library code names.
package util;

public enum DataSourceType { Set, MergeSet, Update, Argument, ArrayArgument }

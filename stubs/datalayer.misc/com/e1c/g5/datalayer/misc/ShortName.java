// Stand-in for the platform's short name of a data layer field.
package com.e1c.g5.datalayer.misc;

public record ShortName(String name) {
}

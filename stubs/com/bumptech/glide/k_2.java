// Declares a library type that pasted library code names.
package com.bumptech.glide;

public abstract class k_2 {
}

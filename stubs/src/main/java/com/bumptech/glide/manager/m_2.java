// Stand-in for a Glide manager interface (com.bumptech.glide.manager.m_2): the app only implements it.
package com.bumptech.glide.manager;

public interface m_2 {
}

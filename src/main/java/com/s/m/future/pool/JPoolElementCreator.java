package com.s.m.future.pool;

public interface JPoolElementCreator<T>
{
	T createElement();
}

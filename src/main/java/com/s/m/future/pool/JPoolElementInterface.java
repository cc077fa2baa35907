package com.s.m.future.pool;

public interface JPoolElementInterface
{
	void setPool(JPool pool);

	JPool getPool();

	void freeToPool();
}

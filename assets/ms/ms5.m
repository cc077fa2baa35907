Growing up
2 1 1
Reach dragon level 2
Growing up
5 2 1
Reach dragon level 5
Growing up
10 3 1
Reach dragon level 10
Growing up
20 5 1
Reach dragon level 20
Growing up
30 8 1
Reach dragon level 30
